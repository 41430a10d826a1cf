<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title><h:outputText value="#{msg.nuovoCorso}"/></title></head>
<body>
<%@ include file="lingue.jspf" %>
<h2><h:outputText value="#{msg.nuovoCorso}"/></h2>
<h:form id="corso">
	<h:panelGrid columns="2">
		<h:outputText value="#{msg.nome}"/> <h:inputText value="#{manager.corso.nome}"/>
		<h:outputText value="#{msg.anno}"/> <h:inputText value="#{manager.corso.anno}"/>
		<h:outputText value="#{msg.programma}"/> <h:inputText value="#{manager.corso.programma}"/>
		<h:outputText value="#{msg.professore}"/>
		<h:selectOneMenu value="#{manager.corso.idProf}">
			<f:selectItems value="#{manager.professoriList}"/>
		</h:selectOneMenu>
	</h:panelGrid>
	<h:commandButton action="#{manager.creaCorso}" value="#{msg.crea}"/>
	<h:commandLink action="listaCorsi" value="#{msg.corsi}"/>
</h:form>
</body>
</html>
</f:view>
